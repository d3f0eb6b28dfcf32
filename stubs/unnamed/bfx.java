package unnamed;

/**
 * Stand-in for the host game's tessellator: it counts the draws instead of drawing.
 */
public class bfx
{
    public static bfx a = new bfx();
    public int draws;

    /** starts quads */
    public void b()
    {
    }

    /** adds a vertex */
    public void a(double x, double y, double z, double u, double v)
    {
    }

    /** draws them */
    public void a()
    {
        // Only counts the draw; the game's tessellator sends its vertices to OpenGL.
        draws++;
    }
}
