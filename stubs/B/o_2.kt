// Stand-in for Koin's SingleInstanceFactory get lambda (package-private in koin-core; variant 18 of the
// merged lambda B.o_2): creates the factory's single instance in context unless it exists already.
package B

import org.koin.core.instance.InstanceContext
import org.koin.core.instance.SingleInstanceFactory

class o_2(private val factory: SingleInstanceFactory<*>, private val variant: Int, private val context: InstanceContext) : () -> Unit {
    override fun invoke() {
        factory.get(context)
    }
}
