package Model;

/**
 * The root of the collaboration model: every element carries the version and the description read
 * from the repository.
 */
public class ModelElement implements java.io.Serializable {

   static final long serialVersionUID = 1234554321L;

   private int version;
   private String description;

   /**
    * getCurrentVersion
    * @return the serialization layout version the model classes write; only version 1 exists.
    */
   public static int getCurrentVersion() {
      return 1;
   }

   public int getVersion() {
      return version;
   }

   public void setVersion(int value) {
      version = value;
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(String value) {
      description = value;
   }
}
