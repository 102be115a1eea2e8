/*
 * Point-in-polygon tests on a vertex list treated as closed, where the index (i + 1) % size joins
 * the last vertex back to the first. isPolygonContainsPoint counts how many edges a rightward
 * horizontal ray from the point crosses. isPointInPolygonBoundary checks whether the point lies
 * exactly on an edge. The class is a static holder with a private constructor.
 */
package com.cybetix.drawerlib.utils;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.List;

public class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /**
     * 判断点在不在多边形内部
     * 以测试点为起点，向右水平做射线穿过多边形，计算内部线段与射线的交点个数
     */
    public static boolean isPolygonContainsPoint(List<PointF> points, Point point) {
        // An empty or single-vertex list gives false, because no edge passes the y-range filter.
        boolean flag = false;
        for (int i = 0; i < points.size(); i++) {
            int j = (i + 1) % points.size();
            // Horizontal edges never cross the ray, and the y range is half-open (min inclusive,
            // max exclusive), so when the ray passes through a vertex where the boundary crosses,
            // it is counted once.
            if (points.get(i).y == points.get(j).y //平行线段
                    || point.y < Math.min(points.get(i).y, points.get(j).y)//线段在射线下方
                    || point.y >= Math.max(points.get(i).y, points.get(j).y)) {//线段在射线上方
                continue;
            }
            // x is where the edge meets the line y = point.y; for the square
            // (0,0),(10,0),(10,10),(0,10) and point (5,5), only the right edge crosses at x=10 >
            // 5, giving one crossing and true.
            float x = (point.y - points.get(i).y) * (points.get(j).x - points.get(i).x) / (points.get(j).y - points.get(i).y) + points.get(i).x;
            if (x > point.x) {//线段与射线有交点
                flag = !flag;//交点数加一，flag取反
            }
        }
        return flag;
    }

    /**
     * 判断是否在线段上,包括上下端点
     */
    public static boolean isPointInPolygonBoundary(List<Point> points, Point point) {
        for (int i = 0; i < points.size(); i++) {
            int j = (i + 1) % points.size();
            // Unlike the interior test, the y range here is closed, so an edge's endpoints count
            // as part of the boundary.
            if (point.y < Math.min(points.get(i).y, points.get(j).y)//线段在射线下方
                    || point.y > Math.max(points.get(i).y, points.get(j).y)) {//线段在射线上方
                continue;
            }
            if (points.get(i).y == points.get(j).y) {//平行线段
                double minx = Math.min(points.get(i).x, points.get(j).x);
                double maxx = Math.max(points.get(i).x, points.get(j).x);
                if (point.y == points.get(i).y && point.x >= minx && point.x <= maxx) {
                    return true;
                } else {
                    continue;
                }
            }
            // The comparison uses exact float equality: edge (0,0)-(10,10) and point (5,5) give x
            // = 5·10/10 + 0 = 5, so the result is true.
            float x = (float) (point.y - points.get(i).y) * (points.get(j).x - points.get(i).x) / (points.get(j).y - points.get(i).y) + points.get(i).x;
            if (x == point.x) {//测试点在线段上
                return true;
            }
        }
        return false;
    }
}
