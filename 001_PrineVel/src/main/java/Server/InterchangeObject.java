package Server;

/**
 * An object the engine keeps in its registry; RegistryEnumeration hands out only objects of this
 * type.
 */
public class InterchangeObject
{
}
