// Stand-in for the configuration tool: an application that runs when its button is pressed.
package pnm.config.misc;

public abstract class AbstractConfigButtonAppln
{
	/**
	 * Called by the tool when the button is pressed.
	 */
	public abstract void configButtonPressed(Object widget);
}
