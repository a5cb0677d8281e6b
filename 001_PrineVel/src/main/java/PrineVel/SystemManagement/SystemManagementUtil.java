/*
 * Converts between integer codes and the display strings held in CommonSystemManagement's tables.
 * Each getter indexes its table directly, so a code outside a table's range throws
 * ArrayIndexOutOfBoundsException.
 */
package PrineVel.SystemManagement;

public class SystemManagementUtil
{
    public static  String  getActionString(int  action)
    {
        return (CommonSystemManagement.ACTION_STRINGS[action]);
    }

    public static  String  getStatusString(int  status)
    {
        return (CommonSystemManagement.STATUS_STRINGS[status]);
    }

    public static String getComponentString(int component)
    {
        return (CommonSystemManagement.COMPONENT_STRINGS[component]);
    }

    public static int getComponentType(String componentName)
    {
        // A name that is not found returns 0, the same value as a match on the first entry.
        int result = 0; /* default type when the name is not found */
        int i = 0;
        String[] strings;

        strings = CommonSystemManagement.COMPONENT_STRINGS;
        for (i=0; i < strings.length; i++)
        {
            // The match is exact and case-sensitive, and the first matching index is returned.
            if (strings[i].equals(componentName))
            {
                /* convert to component type and return */
                return (i);
            }
        }

        return (result);
    }

}
