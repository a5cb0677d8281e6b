package ZalbeNia;

import PrineVel.Exceptions.RepositoryException;

/**
 * An interface defining all concrete repository actions.
 *
 * @see ZalbeNia.MercatorMapSearch
 * @see ZalbeNia.MercatorSearch
 */
public interface ReposAction
{
	/**
	 * Execute the specified repository action.
	 *
	 * @param flt An Object containing configuration information required by
	 *        the current repository action.  For all details, see concrete
	 *        implementations of this interface.
	 * @throws RepositoryException Thrown when there is an error while performing 
	 *         database retrieval.
	 */
   public Object execute(Object flt) throws RepositoryException;
}
