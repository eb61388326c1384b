/*
 * Uses reflection to check each nested class of R: every public field value must have 0x7f as its
 * top byte, share one second byte that no other class uses, and appear only once overall.
 */
package com.sytevia.www.apkinat.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsKeepPackageAndTypeBytesAndNeverRepeat() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertTrue("R has no inner classes", types.length > 0);
        for (Class<?> type : types) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = "R." + type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field of each class sets the expected byte; for 0x7f020003 it is
                    // 0x02.
                    typeByte = (id >>> 16) & 0xff;
                    // HashSet.add returns false when an earlier class already claimed this byte.
                    assertTrue(name + " type byte shared with another class", typeBytes.add(typeByte));
                }
                assertEquals(name + " type byte", typeByte.intValue(), (id >>> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A class with no public fields never sets typeByte, so it fails here.
            assertTrue("R." + type.getSimpleName() + " has no ids", typeByte != null);
        }
    }
}
