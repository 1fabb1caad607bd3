// Stand-in for the support library's pair: a makes one that keeps both values.
package d.e.j;

public class d_2<F, S>
{
    public final F first;
    public final S second;

    public d_2(F first, S second)
    {
        this.first = first;
        this.second = second;
    }

    public static <A, B> d_2<A, B> a(A first, B second)
    {
        return new d_2<>(first, second);
    }
}
