/*
 * Describes a map by its name, version, and source and destination BO names.
 */
package Server;

public interface MapMetaData
{
	public String getMapName();
	public String getVersion();
	public String[] getSrcBOs();
	public String[] getDestBOs();	
}
