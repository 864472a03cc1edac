// Stand-in for the configuration tool: a window of the tool with tabs.
package pnm.ui;

public interface PnmWindowIfc
{
	void setEnabledTab(String tab, boolean enabled);
}
