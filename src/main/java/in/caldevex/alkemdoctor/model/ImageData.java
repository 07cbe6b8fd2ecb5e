package in.caldevex.alkemdoctor.model;

/**
 * Element type of the profiles' imageDataArrayList, which they create and leave empty.
 */
public class ImageData {
}
