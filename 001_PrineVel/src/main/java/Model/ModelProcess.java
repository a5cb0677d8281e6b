package Model;

import java.util.Vector;

/**
 * The content of one activity diagram: its nodes, its links and its initial node. The processes of
 * one scenario share the top-level process, which getProcess returns and which files nodes and
 * links into the process they were created in.
 */
public class ModelProcess extends ModelActivityElement {

   static final long serialVersionUID = 1234554321L;

   private ModelProcess process;
   private Initial initialNode;
   private Vector nodes = new Vector();
   private Vector links = new Vector();

   /**
    * @param process the top-level process this one belongs to; null makes this one the top level.
    */
   public ModelProcess(ModelProcess process) {
      this.process = (process == null) ? this : process;
   }

   public ModelProcess getProcess() {
      return process;
   }

   public Initial getInitialNode() {
      return initialNode;
   }

   public void setInitialNode(Initial value) {
      initialNode = value;
   }

   public Vector getNodes() {
      return nodes;
   }

   public Vector getLinks() {
      return links;
   }

   /**
    * addNode
    * @param node the node to add to the process it was created in.
    */
   public void addNode(ModelNode node) {
      node.getParent().nodes.addElement(node);
   }

   /**
    * addLink
    * @param link the link to add to the process it was created in.
    * @param fromId graphics id of the node the link leads from, in that process.
    * @param toId graphics id of the node the link leads to, in that process.
    */
   public void addLink(ModelLink link, int fromId, int toId) {
      ModelProcess parent = link.getParent();
      link.from = parent.findNode(fromId);
      link.to = parent.findNode(toId);
      parent.links.addElement(link);
   }

   private ModelNode findNode(int graphicsId) {
      for (int i = 0; i < nodes.size(); i++) {
         ModelNode node = (ModelNode) nodes.elementAt(i);
         if (node.graphicsId == graphicsId) {
            return node;
         }
      }
      return null;
   }
}
