package unnamed;

/** Stand-in for one of the host game's own screens. */
public class qs extends axl
{
}
