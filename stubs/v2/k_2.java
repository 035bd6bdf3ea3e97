package v2;

/** Stand-in for the mobile ads SDK's load error: the answer when a unit has no ad. */
public class k_2 extends a_2 {
}
