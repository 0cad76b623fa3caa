/*
 * Reflects over R's nested classes, checking each static int ID's package and type bytes and its
 * uniqueness across all classes.
 */
package com.dordelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * R 资源 ID 的规则：包字节 0x7f，同类同类型字节，类型字节与 ID 均不重复
 */
public class RTest {
    @Test
    public void idsFollowTypeRules() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Field[] fields = c.getDeclaredFields();
            // The shift binds tighter than the mask, so 0x7f020001 gives type 0x02; a nested class
            // with no fields throws here on fields[0].
            int type = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue("类型字节重复: " + c.getSimpleName(), types.add(type));
            for (Field f : fields) {
                int v = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, v >>> 24);
                assertEquals(name, type, v >>> 16 & 0xff);
                // The set spans all classes, so a value repeated in two types also fails.
                assertTrue("ID 重复: " + name, ids.add(v));
            }
        }
    }
}
