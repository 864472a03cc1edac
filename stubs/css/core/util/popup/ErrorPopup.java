// Stand-in for the configuration tool: its error popup, shown as one line on standard output.
package css.core.util.popup;

public class ErrorPopup extends InfoPopup
{
	public void display(String message)
	{
		show("Error: " + message);
	}

	public void display(int messageNumber)
	{
		show("Error: " + messageNumber);
	}

	public void display(int messageNumber, String[] args)
	{
		show("Error: " + messageNumber + String.join("", args));
	}
}
