/*
 * Declares a task with a result and an interface mapping such a task to a value.
 */
package tasks

interface AsyncResult {
    fun getResult(): Any?
}

interface ResultMapper {
    fun l(task: AsyncResult): Any?
}
