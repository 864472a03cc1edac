// Stand-in for the configuration tool: the interface of a validator run after a read from or before a write to the station.
package pnm.config.deviceIfc;

public interface ObjectValidatorIfc
{
	/**
	 * @return true to let the read or write go on
	 */
	boolean validate(Object[] args);
}
