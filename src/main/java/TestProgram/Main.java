package TestProgram;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Random;
import java.util.regex.Pattern;

import lordetix.blocks.BlockMoFire;

public class Main
{
    static BlockMoFire fire = new BlockMoFire();
    /**
     * Clears FINAL from the field's modifier bits through Field's own private modifiers field,
     * then writes newValue with a null target, so field must be static.
     */
    static void setFinalStatic(Field field, Object newValue) throws Exception
    {
        field.setAccessible(true);
        Field modifiersField = Field.class.getDeclaredField("modifiers");
        modifiersField.setAccessible(true);
        modifiersField.set(field, field.getModifiers() & ~Modifier.FINAL);
        field.set(null, newValue);
    }
    public static void main(String[] args) throws Exception
    {
        Random rand = new Random();
        int t = 0, f = 0;
        for(int i = 0; i < 10; i++) if(rand.nextInt(2) <= 1) t++; else f++;
		String str = "aaaaaaaaaaaaaaaaaaaaaaa/*agfsjgbajsbabdmn*/bbbbbbbbbbbbbbbbbbbb";
		System.out.println(str.replaceAll(Pattern.quote("/*") + ".*" + Pattern.quote("*/"), ""));
    }

	/**
	 * Returns the declared method, private ones included, made accessible; any lookup failure is
	 * printed and yields null, so callers must check.
	 */
	public static Method AccessPrivateMethod(Class c, String methodName, Class ... methodArgsClass) 
	{
		try 
		{
			Method m = c.getDeclaredMethod(methodName, methodArgsClass);
			m.setAccessible(true);
			return m;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
	}
}
