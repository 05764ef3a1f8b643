/*
 * Stores 3D points as integer triples. It rotates them in place about x, then y, then z, using
 * integer sine and cosine values whose products are divided by 1000, and then adds an offset.
 */
package ki.graphics3d;

public class PointArray {
	public int[][] points;
	public int tag;
	public PointArray(){
	}
	public PointArray(int[][] a){
		points=a;
	}
	/**
	 * Copies only the first three coordinates of each point into new rows, so transforming the
	 * copy leaves the source unchanged.
	 */
	public PointArray(PointArray res){
		points=new int[res.points.length][3];
		for(int i=0;i<points.length;i++){
			points[i][0]=res.points[i][0];
			points[i][1]=res.points[i][1];
			points[i][2]=res.points[i][2];
		}
		tag=res.tag;
	}
	public void transform(int[] offset, int sinx, int cosx, int siny, int cosy, int sinz, int cosz){
		for(int i=0;i<points.length;i++){
			int y=(points[i][1]*cosx-points[i][2]*sinx)/1000;
			int z=(points[i][1]*sinx+points[i][2]*cosx)/1000;
			points[i][1]=y;
			points[i][2]=z;
			// Uses the z value already rotated about x, so the order of the rotations changes the
			// result.
			z=(points[i][2]*cosy-points[i][0]*siny)/1000;
			int x=(points[i][2]*siny+points[i][0]*cosy)/1000;
			points[i][2]=z;
			points[i][0]=x;
			x=(points[i][0]*cosz-points[i][1]*sinz)/1000;
			y=(points[i][0]*sinz+points[i][1]*cosz)/1000;
			points[i][0]=x;
			points[i][1]=y;
			points[i][0]+=offset[0];
			points[i][1]+=offset[1];
			points[i][2]+=offset[2];
		}
	}
}
