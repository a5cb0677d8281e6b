package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;

/**
 * A sub-map node; the model has no type for it, so its content is not read.
 */
public class XMLModelSubMapNode extends XMLBaseProcessor
{
    public XMLModelSubMapNode()
    {
        super(null, null);
    }
}
