package Model;

/**
 * A named activity diagram and the process it describes.
 */
public class ModelDiagram extends ModelElement {

   static final long serialVersionUID = 1234554321L;

   private String diagramName;
   private ModelProcess implementation = new ModelProcess(null);

   public String getDiagramName() {
      return diagramName;
   }

   public void setDiagramName(String value) {
      diagramName = value;
   }

   /**
    * getImplementation
    * @return the top-level process of the diagram.
    */
   public ModelProcess getImplementation() {
      return implementation;
   }
}
