/*
 * Null-safe emptiness check for collections, treating null as empty.
 */
package com.jz.common.utils.collection;

import java.util.Collection;

public class ArrayMapTools {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
