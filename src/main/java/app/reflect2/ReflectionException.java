/*
 * Unchecked exception used by the reflection helper, built either from a message or by wrapping
 * the underlying cause, so callers need not declare checked reflection exceptions.
 */
package app.reflect2;

public class ReflectionException extends RuntimeException
{
    private static final long serialVersionUID = -2243843843843438438L;

    public ReflectionException(String message)
    {
        super(message);
    }

    public ReflectionException(Throwable throwable)
    {
        super(throwable);
    }
}
