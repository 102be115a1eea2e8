/*
 * Makes copies of objects, either by a Java serialization round trip through a byte array or by
 * passing the value through JsonUtil's JSON conversion into a target class.
 */
package com.pellebex.designlevel.utils;

import com.cybetix.moduleutils.utils.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectUtil {

    /**
     * 复制对象（通过序列化）
     */
    public static <T extends Serializable> T copyObjectBySerializable(T value) throws IOException, ClassNotFoundException {
        //将对象写到流里
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        // The whole object graph must be Serializable; otherwise writing throws
        // NotSerializableException, which is an IOException.
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(value);

        //从流里读出来
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi = new ObjectInputStream(bi);
        // The cast is unchecked; the object read back is of the same class as value.
        return (T) (oi.readObject());
    }

    /**
     * 复制对象（通过 JSON）
     */
    public static <T> T copyObjectByJson(Class<T> claz, Object value) {
        // The result's type is claz, which the signature does not tie to value's class.
        return JsonUtil.getBean(JsonUtil.toJson(value), claz);
    }

}
