/*
 * Sorts a list in place by copying it to an array, sorting that with the comparator, then writing
 * each element back through the list iterator's set.
 */
package com.yc.photomall.function.photoedit.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

public class ListUtil {
    public static <E> void sort(List<E> target, Comparator<? super E> c) {
        Object[] os = target.toArray(); // 把集合变量转成数组
        Arrays.sort(os, (Comparator) c); // 用比较器对数组排序
        ListIterator<E> iterator = target.listIterator(); // 获得原集合变量的迭代器
        for (Object o : os) {
            iterator.next(); // 切换到下一个元素
            iterator.set((E) o); // 为当前元素设置新值
        }
    }
}
