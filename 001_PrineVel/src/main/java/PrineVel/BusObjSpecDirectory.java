package PrineVel;

/**
 * The business object definitions (specs) of this process.
 */
public class BusObjSpecDirectory
{
}
