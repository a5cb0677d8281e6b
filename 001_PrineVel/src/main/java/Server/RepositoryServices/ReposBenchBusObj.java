package Server.RepositoryServices;

/**
 * A business object of a benchmark: its type and the verbs to generate it with.
 */
public class ReposBenchBusObj
{
    private String busObjName;
    private String verb;

    public ReposBenchBusObj(String busObjName, String verb)
    {
        this.busObjName = busObjName;
        this.verb = verb;
    }

    public String getBusObjName()
    {
        return busObjName;
    }

    /**
     * The verbs as one list, e.g. "Create, Update".
     */
    public String getVerb()
    {
        return verb;
    }
}
