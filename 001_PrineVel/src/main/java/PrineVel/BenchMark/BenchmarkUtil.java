package PrineVel.BenchMark;

import java.util.Enumeration;
import java.util.StringTokenizer;

public class BenchmarkUtil
{
    /**
     * The verbs of a benchmark business object, from a list such as "Create, Update".
     */
    public static Enumeration parseVerbs(String verbList)
    {
        return new StringTokenizer(verbList, ", ");
    }
}
