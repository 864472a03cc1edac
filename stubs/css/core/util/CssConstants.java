// Stand-in for the configuration tool: its constants; none is used here.
package css.core.util;

public interface CssConstants
{
}
