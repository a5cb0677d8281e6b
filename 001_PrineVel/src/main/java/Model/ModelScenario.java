package Model;

/**
 * The model of a collaboration scenario: its diagram and the sub-diagrams of its composite nodes.
 */
public class ModelScenario extends ModelDiagram {

   static final long serialVersionUID = 1234554321L;
}
