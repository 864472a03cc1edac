// Stand-in for the configuration tool: its error codes; none is used here.
package css.core.util;

public interface CssErrorCodes
{
}
