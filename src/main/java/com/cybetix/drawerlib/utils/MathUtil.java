/*
 * Plane-geometry helpers: they rotate one point about another, find the direction angle from one
 * point to another, and find the angle at a vertex formed by three points. rotatePoint works in
 * BigDecimal and rounds half-up to whole pixels, and computeAngle maps the atan result onto 0–360.
 * The three-point angle comes either from a dot product (getDegree with Points, through
 * BigDecimalUtil) or from three side lengths and the law of cosines (getDegree2 via
 * getLengthOfSide and getDegree(a, b, c)).
 */
package com.cybetix.drawerlib.utils;

import android.graphics.Point;

import cn.forward.androids.utils.LogUtil;

import com.cybetix.moduleutils.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {
    public static Point rotatePoint(Point s, Point f, float degree)// 当前坐标点，参照点，顺时针旋转角度
    {
        int sx = s.x;
        int sy = s.y;
        int fx = f.x;
        int fy = f.y;
        // Standard rotation about f: x' = fx + dx·cos − dy·sin and y' = fy + dy·cos + dx·sin. With
        // y growing downward as on an Android canvas, positive degrees turn clockwise on screen,
        // so s=(10,0), f=(0,0) and 90° give (0,10).
        double angle = Math.toRadians(degree);
        // BigDecimal.valueOf uses the double's decimal string, so cos 90° keeps its tiny nonzero
        // value until the final rounding removes it.
        BigDecimal sineBD = BigDecimal.valueOf(Math.sin(angle));
        BigDecimal conBD = BigDecimal.valueOf(Math.cos(angle));
        BigDecimal rx = BigDecimal.valueOf(sx - fx);
        BigDecimal ry = BigDecimal.valueOf(sy - fy);
        BigDecimal r1x = BigDecimal.valueOf(fx);
        BigDecimal r1y = BigDecimal.valueOf(fy);
        BigDecimal rxx = rx.multiply(conBD).subtract(ry.multiply(sineBD)).add(r1x);
        BigDecimal rxy = ry.multiply(conBD).add(rx.multiply(sineBD).add(r1y));
        // Both coordinates are also printed to standard output on every call.
        System.out.println("\u65cb\u8f6c\u540ex\u5750\u6807\uff1a" + rxx.setScale(0, RoundingMode.HALF_UP));
        System.out.println("\u65cb\u8f6c\u540ey\u5750\u6807\uff1a" + rxy.setScale(0, RoundingMode.HALF_UP));
        // HALF_UP rounds halves away from zero: 2.5 becomes 3 and -2.5 becomes -3.
        return new Point(rxx.setScale(0, RoundingMode.HALF_UP).intValue(), rxy.setScale(0, RoundingMode.HALF_UP).intValue());
    }

    /**
     * 顺时针
     *
     * @param point1 起点
     * @param point2 终点
     * @return 角度
     */
    public static float computeAngle(Point point1, Point point2) {
        return computeAngle(point1.x, point1.y, point2.x, point2.y);
    }

    /**
     * 顺时针
     */
    public static float computeAngle(float pos1x, float pos1y, float pos2x, float pos2y) {
        // The differences run from point1 to point2; since screen y grows downward, a rising angle
        // turns clockwise.
        float x = pos2x - pos1x;
        float y = pos2y - pos1y;
        // atan(y/x) only spans −90° to 90°. When x is 0 the division gives an infinity, or NaN for
        // 0/0, and the branches below replace that value.
        float angle = (float) ((float) Math.atan(y / x) / (2 * Math.PI) * 360);
        // Coincident points (x=0, y=0) fall into this first branch and yield 0.
        if (x >= 0 && y == 0) {
            angle = 0;
        } else if (x < 0 && y == 0) {
            angle = 180;
        } else if (x == 0 && y > 0) {
            angle = 90;
        } else if (x == 0 && y < 0) {
            angle = 270;
        } else if (x > 0 && y > 0) {
            // 第一象限，atan 的结果即为角度
        } else if (x < 0 && y > 0) {
            // The second and third quadrants add 180: x=-1, y=1 gives atan −45°, hence 135°, and
            // x=-1, y=-1 gives 45°+180 = 225°.
            angle = 180 + angle;
        } else if (x < 0 && y < 0) {
            angle = 180 + angle;
        } else if (x > 0 && y < 0) {
            // In the fourth quadrant, x=1 and y=-1 give −45°+360 = 315°.
            angle = 360 + angle;
        }
        LogUtil.i("hzw", "[" + pos1x + "," + pos1y + "]:[" + pos2x + "," + pos2y + "] = " + angle);
        return angle;
    }

    /**
     * 以末点为顶点，由两条边的点积计算角度
     *
     * @param myCenterPoint  中心点
     * @param mylastPoint    末点
     * @param refurbishPoint 刷新点（移动的）
     * @return 角度
     */
    public static int getDegree(Point myCenterPoint, Point mylastPoint, Point refurbishPoint) {
        // These shortcuts come before the general formula. When all three points share one y, the
        // result is fixed at 180. When the centre is straight above or below the last point and
        // the moving point is level with it, the result is −90 if the centre has the larger y and
        // 90 otherwise.
        if (myCenterPoint.y == mylastPoint.y && refurbishPoint.y == mylastPoint.y)
            return 180;
        else if (myCenterPoint.x == mylastPoint.x && refurbishPoint.y == mylastPoint.y) {
            if (myCenterPoint.y > mylastPoint.y)
                return -90;
            else
                return 90;
        } else {
            // This is the dot product of the edges last→centre and last→refurbish, so the angle
            // found is the one at mylastPoint.
            int dot = (myCenterPoint.x - mylastPoint.x) * (refurbishPoint.x - mylastPoint.x) + (myCenterPoint.y - mylastPoint.y) * (refurbishPoint.y - mylastPoint.y);
            // The denominator is built from the two squared edge lengths through BigDecimalUtil,
            // and the quotient below feeds Math.acos.
            BigDecimal dot_sqrt = BigDecimalUtil.sqrt(BigDecimalUtil.mul2((Math.abs((myCenterPoint.x - mylastPoint.x) * (myCenterPoint.x - mylastPoint.x)) + (Math.abs((myCenterPoint.y - mylastPoint.y) * (myCenterPoint.y - mylastPoint.y)))),
                    (Math.abs((refurbishPoint.x - mylastPoint.x) * (refurbishPoint.x - mylastPoint.x)) + (Math.abs((refurbishPoint.y - mylastPoint.y) * (refurbishPoint.y - mylastPoint.y))))), 10);
            double degree = Math.acos(BigDecimalUtil.div(new BigDecimal(dot), dot_sqrt, 5)) * 180 / Math.PI;

            // The cast truncates, so 89.9° is returned as 89.
            return (int) (degree);
        }
    }

    /**
     * 由三边长度求末点处的夹角
     *
     * @param myCenterPoint  中心点
     * @param mylastPoint    末点
     * @param refurbishPoint 刷新点（移动的）
     * @return 角度
     */
    public static double getDegree2(Point myCenterPoint, Point mylastPoint, Point refurbishPoint) {
        // a and b are the two sides that meet at mylastPoint and c is the side opposite it, so the
        // result is the angle at mylastPoint.
        double a = getLengthOfSide(myCenterPoint, mylastPoint);
        double b = getLengthOfSide(refurbishPoint, mylastPoint);
        double c = getLengthOfSide(myCenterPoint, refurbishPoint);
        return getDegree(a, b, c);
    }

    /**
     * Get length of side
     */
    public static double getLengthOfSide(Point pointFirst, Point pointSecond) {
        // This is the Euclidean distance; the int fields of Point are widened to double by
        // Math.pow.
        return Math.sqrt(Math.pow(pointFirst.x - pointSecond.x, 2) + Math.pow(pointFirst.y - pointSecond.y, 2));
    }

    /**
     * Get length of side
     */
    public static double getLengthOfSide(float x, float y, float x2, float y2) {
        return Math.sqrt(Math.pow(x - x2, 2) + Math.pow(y - y2, 2));
    }

    /**
     * Get degree
     */
    public static double getDegree(double a, double b, double c) {
        // Law of cosines for the angle opposite c: sides 3, 4, 5 give (9+16−25)/24 = 0, hence 90°.
        // If a or b is 0, the division makes the result NaN.
        return Math.toDegrees(Math.acos((a * a + b * b - c * c) / (2 * a * b)));
    }
}
