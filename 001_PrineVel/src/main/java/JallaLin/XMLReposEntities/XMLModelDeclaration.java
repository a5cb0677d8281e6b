package JallaLin.XMLReposEntities;

import JallaLin.XMLBaseProcessor;

/**
 * A declaration of the diagram; the model has no type for it, so its content is not read.
 */
public class XMLModelDeclaration extends XMLBaseProcessor
{
    public XMLModelDeclaration()
    {
        super(null, null);
    }
}
