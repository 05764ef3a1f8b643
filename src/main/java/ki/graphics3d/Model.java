/*
 * Holds a polygon mesh and works out each face's center and normal once, from the base vertices.
 * Each transform call builds new rotated and offset copies of the vertices, plus rotated copies of
 * the centers and normals, and leaves the base data unchanged. The renderer calls transform, reads
 * the view arrays, then calls reset to drop them.
 */
package ki.graphics3d;

public class Model{
	public PointArray baseVertices;
	public int[][] faces;
	public int[] colors;
	public PointArray verticesView;//transformed array of vertices
	public PointArray centers;//array of faces' centers
	public PointArray centersView;
	public PointArray normals;//normal vertices for visibility test
	public PointArray normalsView;//transformed normals
	public Model(){
		
	}
	public Model(PointArray vc, int[][] f, int[] cl){
		baseVertices=vc;
		faces=f;
		colors=cl;
		computeNormals();
	}
	public void reset(){
		verticesView=null;
		centersView=null;
		normalsView=null;
	}
	//average of the face's vertices
	private int[] faceCenter(int a){
		int[] p=new int[]{0,0,0};
		for(int i=0;i<faces[a].length;i++){
			p[0]+=baseVertices.points[faces[a][i]][0];
			p[1]+=baseVertices.points[faces[a][i]][1];
			p[2]+=baseVertices.points[faces[a][i]][2];
		}
		// Integer division rounds toward zero; for the cube, face {0,1,2,3} gives (0,0,20).
		p[0]/=faces[a].length;
		p[1]/=faces[a].length;
		p[2]/=faces[a].length;
		return p;
	}
	
	private int sign(int a){
		return a>=0?1:-1;
	}
	
	/**
	 * Takes the cross product of the face's first two edges, then gives each component the sign of
	 * the first vertex's matching coordinate, with zero counted as positive. For cube face
	 * {0,1,2,3}, the edges (40,0,0) and (0,40,0) give (0,0,1600).
	 */
	private int[] faceNormal(int n){
		int[][] v={{baseVertices.points[faces[n][0]][0]-baseVertices.points[faces[n][1]][0],
				baseVertices.points[faces[n][0]][1]-baseVertices.points[faces[n][1]][1],
				baseVertices.points[faces[n][0]][2]-baseVertices.points[faces[n][1]][2]},
				{baseVertices.points[faces[n][1]][0]-baseVertices.points[faces[n][2]][0],
				baseVertices.points[faces[n][1]][1]-baseVertices.points[faces[n][2]][1],
				baseVertices.points[faces[n][1]][2]-baseVertices.points[faces[n][2]][2]}};
		long[] cp={v[0][1]*v[1][2]-v[0][2]*v[1][1],
				v[0][2]*v[1][0]-v[0][0]*v[1][2],
				v[0][0]*v[1][1]-v[0][1]*v[1][0]};
		int[] rv={(int)cp[0], (int)cp[1], (int)cp[2]};
		return new int[]{Math.abs(rv[0])*sign(baseVertices.points[faces[n][0]][0]),
				Math.abs(rv[1])*sign(baseVertices.points[faces[n][0]][1]),
				Math.abs(rv[2])*sign(baseVertices.points[faces[n][0]][2])};
	}
	
	public void transform(int[] offset, int[] angles){
		int sinx=SineTable.sin(angles[0]);
		int cosx=SineTable.cos(angles[0]);
		int siny=SineTable.sin(angles[1]);
		int cosy=SineTable.cos(angles[1]);
		int sinz=SineTable.sin(angles[2]);
		int cosz=SineTable.cos(angles[2]);
		// New copies on every call keep the base vertices, centers and normals unrotated, so the
		// angles act as absolute values and do not add up over calls.
		verticesView=new PointArray(baseVertices);
		centersView=new PointArray(centers);
		normalsView=new PointArray(normals);
		verticesView.transform(offset, sinx, cosx, siny, cosy, sinz, cosz);
		// Centers and normals are taken relative to the object, so they are rotated but not moved.
		int[] noOffset={0,0,0};
		centersView.transform(noOffset, sinx, cosx, siny, cosy, sinz, cosz);
		normalsView.transform(noOffset, sinx, cosx, siny, cosy, sinz, cosz);
	}
	
	/**
	 * Needs faces and baseVertices to be set. The full constructor calls it, and it prints each
	 * normal to standard output.
	 */
	public void computeNormals(){
		centers=new PointArray();
		centers.points=new int[faces.length][];
		normals=new PointArray();
		normals.points=new int[faces.length][];
		for(int i=0;i<faces.length;i++){
			centers.points[i]=faceCenter(i);
			normals.points[i]=faceNormal(i);
			System.out.print(normals.points[i][0]);
			System.out.print(" ");
			System.out.print(normals.points[i][1]);
			System.out.print(" ");
			System.out.print(normals.points[i][2]);
			System.out.println();
		}
	}
}
