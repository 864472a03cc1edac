package css.metadata.lss.validation;

import css.core.util.CssConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.util.Audit;

/**
 *  	this class is responsible  
 *		for generation of the network access code.      
 */

public class CNetworkAccessCode implements ComputationIfc, CssConstants
{

	/**
	 * This method is responsible for generation of the network access code.
	 * Network access code is dependent on the system id and site_access_code_index_requested
	 */
	public Object[] compute(Vector fieldValueList, Object user_arg_from_call)
	{
		// Each value is kept across loop passes; one still at -1 when the result is built has all
		// of its masked bits set.
		int				site_access_code = -1;
		int				system_id = -1, value = -1;
		String			currentFieldName;
		String			currentFieldValue;
		Object[]		rtnValues = { Boolean.FALSE, "N/A", new Integer(0) };

		/*  Passed in args look like this.
		[0] = "Identifier of field # 1",
		[1] = "Current Value of field # 1",
		[2] = "Identifier of field # 2",
		[3] = "Current Value of field # 2",
		...
		...
		[N] = "Identifier of field # ((N-1)/2)",
		[N + 1] = "Current Value of field # ((N-1)/2)"

		*/

		for(int index = 0; index < fieldValueList.size();)
		{
			try
			{
				currentFieldName = (String) fieldValueList.elementAt(index++);

				// A trailing name with no value after it ends the loop.
				if(index >= fieldValueList.size())
					break;

				currentFieldValue = (String) fieldValueList.elementAt(index++);

				/*Computation starts here
				*/	
				if(currentFieldName.equals("lss_system_id"))
				{
					// The system id arrives as hex text, while the index below is decimal.
					system_id = (Integer.parseInt(currentFieldValue, 16));
				}
				else if(currentFieldName.equals(
									"site_access_code_index_requested"))
				{
					site_access_code = (Integer.parseInt(
													currentFieldValue, 10));
				}

				// Recomputed after every pair, so the result reflects the last id and index seen.
				// Example: id 0x123 and index 5 give 0x120 | 0x5 = 0x125, returned as "125".
				value = (system_id & 0xFF0) | (site_access_code & 0xF);

				rtnValues[0] = Boolean.FALSE;
				rtnValues[1] = Integer.toString(value,16).toUpperCase();
				rtnValues[2] = new Integer(0);
			}
			catch( Exception e )
			{
				// A parse failure is logged and the loop goes on; the last good result stays in
				// rtnValues.
				Audit.audit(1001,
							"\n*******LSS*****\n computation class : CNetworkAccessCode \n",
							"error in compute class Exception\n e = " + e + "\n********\n");
			}
		}

		return rtnValues;
	}

}
