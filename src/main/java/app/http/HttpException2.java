/*
 * Checked exception that carries a numeric code with its message, readable through getCode or the
 * public field.
 */
package app.http;

public class HttpException2 extends Exception
{
    public int code;

    public HttpException2(int code, String message)
    {
        super(message);

        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
