package app.profile.model;

public class Placement {

	public Dimensions dimensions;

	public static class Dimensions {

		public int height, width, depth;

		public void setDepth(int depth) {
           
			this.depth = depth;
		}

		public int getWidth() {
			return width;
		}

		public int getDepth() {
			return depth;
		}

		public void setWidth(int width) {

			this.width = width;
		}

		public void setHeight(int height) {

			this.height = height;

		}

		public int getHeight() {

			return height;
		}

	}

	
	public Dimensions getDimensions() {

		return dimensions;

	}

	public void setDimensions(Dimensions dim) {
       
		this.dimensions = dim;
	}

}
