// Stand-in for the configuration tool: its constants; none is used here.
package pnm.config.misc;

public interface Constants
{
}
