// Plain stand-in for the holder of RxJava's zip function (RxJava, not served): zipper is a functions.Mapper.
package streams;

public final class ZipperHolder {
    public final Object zipper;

    public ZipperHolder(Object zipper) {
        this.zipper = zipper;
    }
}
