package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;

/**
 * A service node; the model has no type for it, so its content is not read.
 */
public class XMLModelServiceNode extends XMLBaseProcessor
{
    public XMLModelServiceNode()
    {
        super(null, null);
    }
}
