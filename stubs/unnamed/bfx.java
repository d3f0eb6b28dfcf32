package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host game's tessellator: it keeps the vertices of the last quads and counts
 * the draws instead of drawing.
 */
public class bfx
{
    public static bfx a = new bfx();
    public final List<double[]> vertices = new ArrayList<double[]>();
    public int draws;

    /** starts quads */
    public void b()
    {
        vertices.clear();
    }

    public void a(double x, double y, double z, double u, double v)
    {
        vertices.add(new double[] { x, y, z, u, v });
    }

    /** draws them */
    public void a()
    {
        draws++;
    }
}
