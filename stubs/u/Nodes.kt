// Stand-ins for compose-foundation's clickable nodes and focus-requester node as ProviderLambda
// kinds 6-8 read them (package-private there): the click (j.w_3), the long click (F_2.K) and the
// requester's node (P.b); nothing in the app creates them.
package u

class j(@JvmField val w_3: () -> Unit)

class F_2(@JvmField val K: (() -> Unit)?)

class P(@JvmField val b: e0.o_2)
