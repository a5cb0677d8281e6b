package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;

/**
 * A success end node; the model has no type for it, so its content is not read.
 */
public class XMLModelSuccessEndNode extends XMLBaseProcessor
{
    public XMLModelSuccessEndNode()
    {
        super(null, null);
    }
}
