/*
 * Reflects over R's nested classes and checks each public int field's layout: top byte 0x7f, the
 * next byte shared within a class but unique across classes, and no value repeated anywhere.
 */
package com.sellerex.books6486;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackedByPackageTypeAndEntry() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Field[] fields = kind.getFields();
            // The first field fixes the class's type byte, so every nested class needs at least
            // one public field.
            int type = fields[0].getInt(null) >> 16 & 0xff;
            assertTrue("type byte shared: " + kind.getSimpleName(), types.add(type));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps the top byte in 0–255 rather than sign-extending it.
                assertEquals("package byte of " + name, 0x7f, id >>> 24);
                assertEquals("type byte of " + name, type, id >> 16 & 0xff);
                assertTrue("id repeats: " + name, ids.add(id));
            }
        }
        // Exactly eight nested classes must be present.
        assertEquals(8, types.size());
    }
}
