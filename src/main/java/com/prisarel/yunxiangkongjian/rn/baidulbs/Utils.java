/*
 * An empty class with no fields or methods of its own.
 */
package com.prisarel.yunxiangkongjian.rn.baidulbs;

public class Utils {
}
