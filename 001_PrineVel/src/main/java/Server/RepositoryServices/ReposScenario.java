package Server.RepositoryServices;

import Model.ModelScenario;

/**
 * A collaboration scenario of the repository; it keeps the model read for it.
 */
public class ReposScenario
{
	private ModelScenario modelScenario;

	/**
	 * Replaces the scenario's model with a new, empty one and returns it to be filled.
	 */
	public ModelScenario createEmptyModelScenario()
	{
		modelScenario = new ModelScenario();
		return modelScenario;
	}

	public ModelScenario getModelScenario()
	{
		return modelScenario;
	}
}
