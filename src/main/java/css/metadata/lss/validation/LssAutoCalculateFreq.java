package css.metadata.lss.validation;

import css.core.util.CssConstants;

import java.util.Enumeration;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Convert;
import pnm.ui.PnmField;
import pnm.util.Audit;

public class LssAutoCalculateFreq implements ComputationIfc, CssConstants 
{
	private static final String FILE = "LssAutoCalculateFreq";
	private static final String BAND_800MHZ = "2";
	private static final String BAND_700MHZ = "3";
	private final int DISABLED = 2;
	private final int ENABLED = 1;
	
	/**
     * Enables or disables the channel frequency fields and, when auto
     * calculation is on, derives the rx frequency from the tx frequency.
     * @param fieldValueList	pairs of field name and current value
     * @param user_arg_from_call	the channel window
     * @return the computation result
     */
    public Object[] compute(Vector fieldValueList, 
						 			 Object user_arg_from_call)
    {
    	// This result is returned unchanged in every case, including failures.
    	Object[] rtnValues = { Boolean.FALSE, "N/A", new Integer(0) };
    	XField 	fld; 
    	XField 	trgtTxFld; 
    	XField 	trgtRxFld;
    	XWindow siteWindow = null;
    	Enumeration		theFields;
    	Enumeration		windowInstances;

    	String currentFieldName; 
    	String currentFieldValue;
    	String tempVal;
    	String fieldType;
    	boolean autoCalculateFreq = false;
    	String siteTxBand = null;
    	int		txFreq = 0;
    	int		rxFreq = 0;
    			
    	Object[]		values = null;
    	
		try 
		{ 
    		for (int index = 0; index < fieldValueList.size();)
    		{
				currentFieldName = (String) fieldValueList.elementAt(index++);
				
				if (index >= fieldValueList.size())
					break;
					
				currentFieldValue = (String) fieldValueList.elementAt(index++);
		
				if (currentFieldName.equalsIgnoreCase("lss_autocalculate_freq"))
				{
					int value = Integer.parseInt(currentFieldValue);
					// Only 2 turns auto calculation off; any other number turns it on. A
					// non-numeric value throws and skips all the field updates.
					if(value == DISABLED)
						autoCalculateFreq = false;
					else
						autoCalculateFreq = true;
				} 
    		} 
			//Find the lss_site window
			windowInstances = Window.getInstances();
			// If no window is named lss_site, siteWindow ends as the last window enumerated. With
			// no windows at all it stays null, and the next call throws into the catch.
			while(windowInstances.hasMoreElements())
			{
				siteWindow = (XWindow)windowInstances.nextElement();
				if(siteWindow.get_window_name().equalsIgnoreCase("lss_site"))
					break;
			}
			//Go through the fields and find the value for lss_site_tx
			theFields = siteWindow.getFieldsInWindow();
			// The last matching field wins. If none matches, siteTxBand stays null and the band
			// comparison below throws into the catch.
			while (theFields.hasMoreElements() == true)
			{
				fld = (XField)theFields.nextElement();
				if(fld.get_field_name().equalsIgnoreCase("lss_site_tx"))
				{
					siteTxBand = fld.get_current_value();
				}
			}
			trgtTxFld = getFieldInWindow("lss_channel_tx_freq", 
										   user_arg_from_call);
			trgtRxFld = getFieldInWindow("lss_channel_rx_freq", 
									  user_arg_from_call);
	
			fieldType = null;
			tempVal = null;
			values = new Object[2];
			if (trgtTxFld != null && trgtRxFld != null)
			{
				if (siteTxBand.equals(BAND_800MHZ) ||
						siteTxBand.equals(BAND_700MHZ))
				{
					//If enabled, then if band is 800MHz or 700MHz disable the RX frequncy field
					if(autoCalculateFreq)
					{
						PnmField.setEditable(trgtRxFld.get_field_id(), false);
						//Set the value for the rx frequncy by computing from tx
						tempVal = trgtTxFld.get_current_value();
						fieldType = trgtTxFld.get_field_type();
						// Frequencies are in Hz as stored values. Example: Tx 851000000 in band
						// "2" gives Rx 806000000; Tx 764000000 in band "3" gives Rx 794000000.
						txFreq = Integer.parseInt(Convert.uiValToDBVal(fieldType,tempVal));
						if(siteTxBand.equals(BAND_800MHZ))
							rxFreq = txFreq - 45000000; //rx freq unit is in Hz
						else
							rxFreq = txFreq + 30000000; //rx freq unit is in Hz

						values[0] = Convert.dbValToUIVal(fieldType,rxFreq); 
						values[1] = Boolean.FALSE;
						trgtRxFld.Set_Value(values);
					} 
					//If value is disabled for the auto calculate freq value 
					// then allow the entry of the rx freq value
					else
						PnmField.setEditable(trgtRxFld.get_field_id(), true);
				}
				else 
				{
					//For band "1" disable both tx and rx fields
					if (siteTxBand.equals("1"))
					{
							PnmField.setEditable(trgtTxFld.get_field_id(), false);
							PnmField.setEditable(trgtRxFld.get_field_id(), false);
					} 
					else 
					{
						//Enable the rx frequency field
						PnmField.setEditable(trgtRxFld.get_field_id(), true);
					} 
				} 
			} 
	    } 
		catch ( Exception e ) 
		{
			Audit.audit(1001, FILE, "Error in computing dependency " + "for field: lss_autocalculate_freq" + " value: " + autoCalculateFreq);
		}
		
		return rtnValues;
    }
    
    /**
     * Finds a field by name in the given window.
     * @param fieldName	name of the field
     * @param user_arg_from_call	the window to search
     * @return the field, or null if not found
     */
    private XField getFieldInWindow(String fieldName, Object user_arg_from_call)
    {
    	Enumeration		theFields;
    	XField 			fld; 
    	XField 			trgtFld = null;
    	XWindow window = (XWindow) user_arg_from_call;
		theFields = window.getFieldsInWindow();
		while (theFields.hasMoreElements() == true)
		{
			fld = (XField)theFields.nextElement();
			// Exact, case-sensitive match, unlike the window and site field lookups; the first
			// match wins.
			if(fld.get_field_name().equals(fieldName))
			{
				trgtFld = fld;
				break;
			}
		}
			
		return trgtFld;
    }
}
