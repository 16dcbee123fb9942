// Stand-in for an internal of firebase-inappmessaging (not served): the display callbacks factory under its minified name.
package B4;

public final class k_2 {
    public t_2 a;
    public E4.a b;
    public U_2 c;
    public S_2 d;
    public f_2 e;
    public F4.b_2 f;
    public D_2 g;
    public i_2 h;
}
