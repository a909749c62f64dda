/*
 * Null-tolerant string checks that treat null and "" the same: equalsOrBothEmpty(null, "") is
 * true, while ("a", null) is false.
 */
package app.util4;

public final class StringUtils
{
    public static boolean isEmpty(String str)
    {
        return str == null || str.length() == 0;
    }

    public static boolean equalsOrBothEmpty(String a, String b)
    {
        if (isEmpty(a) && isEmpty(b))
        {
            return true;   // both empty (null or zero length)
        }
        else if (a != null && a.equals(b))
        {
            return true;     // strings equals
        }

        return false;
    }
}
