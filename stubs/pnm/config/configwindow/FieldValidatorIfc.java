// Stand-in for the configuration tool: the interface of a field validator.
package pnm.config.configwindow;

public interface FieldValidatorIfc
{
	/**
	 * @return whether the value is valid, and the message shown when it is not
	 */
	Object[] validate(Object window, Object field, String value);
}
