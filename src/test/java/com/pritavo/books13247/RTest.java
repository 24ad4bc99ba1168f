/*
 * Checks by reflection that every id in each nested class of R has top byte 0x7f, one second byte
 * per class that no other class uses, and no repeats within its class.
 */
package com.pritavo.books13247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInPackage0x7fWithOneTypeByteEachClass() throws Exception {
        Class<?>[] types = R.class.getDeclaredClasses();
        assertTrue(types.length > 0);
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : types) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getName(), fields.length > 0);
            // The first field fixes the class's type byte: 0x7f020003 gives 0x02, since >>> binds
            // tighter than &.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            // A failed add means two classes share a type byte.
            assertTrue(type.getName(), typeBytes.add(typeByte));
            Set<Integer> ids = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                assertTrue(name, ids.add(id));
            }
        }
    }
}
