/*
 * Gives each test a fresh start: setUp empties every static registry (windows, types, enum labels,
 * fields, dialogs, popups, engine and station) and disconnects, then rebuilds through LssExample.
 * Clearing must come first because building adds to those same registries, and loadStation
 * reconnects after the disconnect. The helpers read and write fields by window and field name, and
 * assertConnectionDialogs checks the two error dialogs a button shows when no matching device is
 * connected.
 */
package css.metadata.lss.validation;

import css.core.appservices.cs.ConnectionInfoObject;
import css.core.util.CSSUtilities;
import css.core.util.popup.InfoPopup;
import css.metadata.lss.example.LssExample;

import static org.junit.Assert.assertEquals;

import org.junit.Before;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.core.AttributeType;
import pnm.config.core.EnumValue;
import pnm.config.misc.AbstractConfigButtonAppln;
import pnm.ui.PnmDialog;
import pnm.ui.PnmField;
import pnm.ui.PnmWindow;
import pnm.util.EngineUtilities;
import station.LssStation;

/**
 * Clears the stand-ins, then builds the example's windows and station before each test.
 */
public abstract class LssTestCase
{
	protected static final String CONFIG = LssExample.CONFIG;
	protected static final String SITE = LssExample.SITE;
	protected static final String CHANNEL = LssExample.CHANNEL;

	/**
	 * setUp is public so a test can call it again partway through, as LssRxBandTriggerTest does
	 * for each case.
	 */
	@Before
	public void setUp()
	{
		Window.clear();
		AttributeType.clear();
		EnumValue.clear();
		PnmField.clear();
		PnmDialog.clear();
		InfoPopup.clear();
		EngineUtilities.clear();
		LssStation.clear();
		ConnectionInfoObject.disconnect();
		LssExample.createWindows();
		LssExample.loadStation();
	}

	protected static XWindow window(String name)
	{
		return CSSUtilities.getWindow(name);
	}

	protected static XField field(String window, String name)
	{
		return CSSUtilities.getField(window, name);
	}

	protected static String value(String window, String name)
	{
		return field(window, name).get_current_value();
	}

	protected static void set(String window, String name, String value)
	{
		field(window, name).set_current_value(value);
	}

	/**
	 * The result can be null when nothing has ever set the field's editable flag.
	 */
	protected static Boolean editable(String window, String name)
	{
		return PnmField.isEditable(field(window, name).get_field_id());
	}

	/**
	 * −1 when no choice list has been set, as the tests after a populating window or an
	 * unsupported band show.
	 */
	protected static int items(String window, String name)
	{
		return field(window, name).get_enum_item_id();
	}

	/**
	 * createWindows disables this tab, so it reads false until something enables it.
	 */
	protected static Boolean rmcTab()
	{
		return ((PnmWindow) EngineUtilities.getMainApplicationWindow()).isEnabledTab(LssExample.RMC_TAB);
	}

	/**
	 * Presses the button connected to another device type, then not connected.
	 */
	protected static void assertConnectionDialogs(AbstractConfigButtonAppln button)
	{
		// A device of another type gives the device-type error. Disconnecting then gives the
		// please-connect error. The connection is left closed until the next setUp.
		ConnectionInfoObject.connect("Other Device");
		button.configButtonPressed("button");
		assertEquals("unable_to_verify_device_type", PnmDialog.getLastError());
		ConnectionInfoObject.disconnect();
		button.configButtonPressed("button");
		assertEquals("please_connect_to_device_to_performed_this_operation", PnmDialog.getLastError());
	}
}
